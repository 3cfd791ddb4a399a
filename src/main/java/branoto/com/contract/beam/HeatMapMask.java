/*
 * Builds bit masks that pair one of five contract-side values with one of five loop-side values,
 * then gathers them into two fixed tables. calculateMask sets one bit for each side, and the named
 * constants hold every one of the 25 pairs. heatMapSettingMask lists those pairs in row-major
 * order, and heatMapMask ORs them into an 81-entry grid. In that grid, cell index = r * 9 + c with
 * r and c in 0..8, and the cell covers contract indices max(0, r-4)..min(4, r) and loop indices
 * max(0, c-4)..min(4, c). The pair constants are not compile-time constants, so they must stay
 * declared above the lists that read them.
 */
package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static, so the masks and both lists are shared by all callers and no instance is
 * ever needed.
 */
public class HeatMapMask {

    /**
     * Bit positions 0 to 4 index the five values on a side; the same numbers act as the contract
     * and loop indices of both tables.
     */
    public static final int N2_BIT = 0;
    public static final int N1_BIT = 1;
    public static final int ZERO_BIT = 2;
    public static final int P1_BIT = 3;
    public static final int P2_BIT = 4;
    /**
     * Offset of the loop-side field, equal to the count of side values, so the two five-bit fields
     * never overlap.
     */
    public final static int SHIFT = 5;

    // Low five bits mark the contract side, the next five bits the loop side.
    public static long calculateMask(long contractSide, long loopSide) {
        // Both shifts run in int and the result widens to long; with inputs in 0..4 the highest
        // bit used is 9, so each mask fits in the low ten bits. Example: N1_P2 = (1<<1) |
        // (1<<(4+5)) = 2 | 512 = 514.
        return (1<<(int)contractSide) | (1<<(int)(loopSide + SHIFT));
    }

    /**
     * One constant per pair, contract value first and loop value second; each has exactly two bits
     * set, one in each five-bit field. N2_N2 = 1 | 32 = 33.
     */
    public static final long N2_N2 = calculateMask(N2_BIT, N2_BIT);
    public static final long N2_N1 = calculateMask(N2_BIT, N1_BIT);
    public static final long N2_ZERO = calculateMask(N2_BIT, ZERO_BIT);
    public static final long N2_P1 = calculateMask(N2_BIT, P1_BIT);
    public static final long N2_P2 = calculateMask(N2_BIT, P2_BIT);

    public static final long N1_N2 = calculateMask(N1_BIT, N2_BIT);
    public static final long N1_N1 = calculateMask(N1_BIT, N1_BIT);
    public static final long N1_ZERO = calculateMask(N1_BIT, ZERO_BIT);
    public static final long N1_P1 = calculateMask(N1_BIT, P1_BIT);
    public static final long N1_P2 = calculateMask(N1_BIT, P2_BIT);

    /**
     * ZERO_ZERO = (1<<2) | (1<<7) = 4 | 128 = 132.
     */
    public static final long ZERO_N2 = calculateMask(ZERO_BIT, N2_BIT);
    public static final long ZERO_N1 = calculateMask(ZERO_BIT, N1_BIT);
    public static final long ZERO_ZERO = calculateMask(ZERO_BIT, ZERO_BIT);
    public static final long ZERO_P1 = calculateMask(ZERO_BIT, P1_BIT);
    public static final long ZERO_P2 = calculateMask(ZERO_BIT, P2_BIT);

    public static final long P1_N2 = calculateMask(P1_BIT, N2_BIT);
    public static final long P1_N1 = calculateMask(P1_BIT, N1_BIT);
    public static final long P1_ZERO = calculateMask(P1_BIT, ZERO_BIT);
    public static final long P1_P1 = calculateMask(P1_BIT, P1_BIT);
    public static final long P1_P2 = calculateMask(P1_BIT, P2_BIT);

    public static final long P2_N2 = calculateMask(P2_BIT, N2_BIT);
    public static final long P2_N1 = calculateMask(P2_BIT, N1_BIT);
    public static final long P2_ZERO = calculateMask(P2_BIT, ZERO_BIT);
    public static final long P2_P1 = calculateMask(P2_BIT, P1_BIT);
    /**
     * P2_P2 = 16 | 512 = 528, the highest single-pair value.
     */
    public static final long P2_P2 = calculateMask(P2_BIT, P2_BIT);

    /**
     * Entry index is contract * 5 + loop, so index 7 is N1_ZERO (contract 1, loop 2). Each
     * heatMapMask cell covers a rectangular range on both sides, so ORing its pairs keeps full
     * information: the result is the contract bits of its row range plus the loop bits of its
     * column range. For example, centre cell 40 (r = 4, c = 4) has all ten bits set, giving 1023,
     * and corner cell 80 is just P2_P2.
     */
    public static final List<Long> heatMapSettingMask = new ArrayList<>(Arrays.asList(
            N2_N2, N2_N1, N2_ZERO, N2_P1, N2_P2,
            N1_N2, N1_N1, N1_ZERO, N1_P1, N1_P2,
            ZERO_N2, ZERO_N1, ZERO_ZERO, ZERO_P1, ZERO_P2,
            P1_N2, P1_N1, P1_ZERO, P1_P1, P1_P2,
            P2_N2, P2_N1, P2_ZERO, P2_P1, P2_P2
    ));

    // 9 x 9 grid of cell masks, each covering the overlapping 5 x 5 settings
    public static final List<Long> heatMapMask = new ArrayList<>(Arrays.asList(
        N2_N2, N2_N2|N2_N1, N2_N2|N2_N1|N2_ZERO, N2_N2|N2_N1|N2_ZERO|N2_P1, N2_N2|N2_N1|N2_ZERO|N2_P1|N2_P2,
        N2_N1|N2_ZERO|N2_P1|N2_P2, N2_ZERO|N2_P1|N2_P2, N2_P1|N2_P2, N2_P2,

        N2_N2|N1_N2, N2_N2|N2_N1|N1_N2|N1_N1, N2_N2|N2_N1|N2_ZERO|N1_N2|N1_N1|N1_ZERO, N2_N2|N2_N1|N2_ZERO|N2_P1|N1_N2|N1_N1|N1_ZERO|N1_P1, N2_N2|N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N2|N1_N1|N1_ZERO|N1_P1|N1_P2,
        N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N1|N1_ZERO|N1_P1|N1_P2, N2_ZERO|N2_P1|N2_P2|N1_ZERO|N1_P1|N1_P2, N2_P1|N2_P2|N1_P1|N1_P2, N2_P2|N1_P2,

        N2_N2|N1_N2|ZERO_N2, N2_N2|N2_N1|N1_N2|N1_N1|ZERO_N2|ZERO_N1, N2_N2|N2_N1|N2_ZERO|N1_N2|N1_N1|N1_ZERO|ZERO_N2|ZERO_N1|ZERO_ZERO, N2_N2|N2_N1|N2_ZERO|N2_P1|N1_N2|N1_N1|N1_ZERO|N1_P1|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1, N2_N2|N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2,
        N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2, N2_ZERO|N2_P1|N2_P2|N1_ZERO|N1_P1|N1_P2|ZERO_ZERO|ZERO_P1|ZERO_P2, N2_P1|N2_P2|N1_P1|N1_P2|ZERO_P1|ZERO_P2, N2_P2|N1_P2|ZERO_P2,

        N2_N2|N1_N2|ZERO_N2|P1_N2, N2_N2|N2_N1|N1_N2|N1_N1|ZERO_N2|ZERO_N1|P1_N2|P1_N1, N2_N2|N2_N1|N2_ZERO|N1_N2|N1_N1|N1_ZERO|ZERO_N2|ZERO_N1|ZERO_ZERO|P1_N2|P1_N1|P1_ZERO, N2_N2|N2_N1|N2_ZERO|N2_P1|N1_N2|N1_N1|N1_ZERO|N1_P1|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|P1_N2|P1_N1|P1_ZERO|P1_P1, N2_N2|N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N2|P1_N1|P1_ZERO|P1_P1|P1_P2,
        N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N1|P1_ZERO|P1_P1|P1_P2, N2_ZERO|N2_P1|N2_P2|N1_ZERO|N1_P1|N1_P2|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_ZERO|P1_P1|P1_P2, N2_P1|N2_P2|N1_P1|N1_P2|ZERO_P1|ZERO_P2|P1_P1|P1_P2, N2_P2|N1_P2|ZERO_P2|P1_P2,

        N2_N2|N1_N2|ZERO_N2|P1_N2|P2_N2, N2_N2|N2_N1|N1_N2|N1_N1|ZERO_N2|ZERO_N1|P1_N2|P1_N1|P2_N2|P2_N1, N2_N2|N2_N1|N2_ZERO|N1_N2|N1_N1|N1_ZERO|ZERO_N2|ZERO_N1|ZERO_ZERO|P1_N2|P1_N1|P1_ZERO|P2_N2|P2_N1|P2_ZERO, N2_N2|N2_N1|N2_ZERO|N2_P1|N1_N2|N1_N1|N1_ZERO|N1_P1|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|P1_N2|P1_N1|P1_ZERO|P1_P1|P2_N2|P2_N1|P2_ZERO|P2_P1, N2_N2|N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N2|P2_N1|P2_ZERO|P2_P1|P2_P2,
        N2_N1|N2_ZERO|N2_P1|N2_P2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N1|P2_ZERO|P2_P1|P2_P2, N2_ZERO|N2_P1|N2_P2|N1_ZERO|N1_P1|N1_P2|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_ZERO|P1_P1|P1_P2|P2_ZERO|P2_P1|P2_P2, N2_P1|N2_P2|N1_P1|N1_P2|ZERO_P1|ZERO_P2|P1_P1|P1_P2|P2_P1|P2_P2, N2_P2|N1_P2|ZERO_P2|P1_P2|P2_P2,

        N1_N2|ZERO_N2|P1_N2|P2_N2, N1_N2|N1_N1|ZERO_N2|ZERO_N1|P1_N2|P1_N1|P2_N2|P2_N1, N1_N2|N1_N1|N1_ZERO|ZERO_N2|ZERO_N1|ZERO_ZERO|P1_N2|P1_N1|P1_ZERO|P2_N2|P2_N1|P2_ZERO, N1_N2|N1_N1|N1_ZERO|N1_P1|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|P1_N2|P1_N1|P1_ZERO|P1_P1|P2_N2|P2_N1|P2_ZERO|P2_P1, N1_N2|N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N2|P2_N1|P2_ZERO|P2_P1|P2_P2,
        N1_N1|N1_ZERO|N1_P1|N1_P2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N1|P2_ZERO|P2_P1|P2_P2, N1_ZERO|N1_P1|N1_P2|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_ZERO|P1_P1|P1_P2|P2_ZERO|P2_P1|P2_P2, N1_P1|N1_P2|ZERO_P1|ZERO_P2|P1_P1|P1_P2|P2_P1|P2_P2, N1_P2|ZERO_P2|P1_P2|P2_P2,

        ZERO_N2|P1_N2|P2_N2, ZERO_N2|ZERO_N1|P1_N2|P1_N1|P2_N2|P2_N1, ZERO_N2|ZERO_N1|ZERO_ZERO|P1_N2|P1_N1|P1_ZERO|P2_N2|P2_N1|P2_ZERO, ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|P1_N2|P1_N1|P1_ZERO|P1_P1|P2_N2|P2_N1|P2_ZERO|P2_P1, ZERO_N2|ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N2|P2_N1|P2_ZERO|P2_P1|P2_P2,
        ZERO_N1|ZERO_ZERO|ZERO_P1|ZERO_P2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N1|P2_ZERO|P2_P1|P2_P2, ZERO_ZERO|ZERO_P1|ZERO_P2|P1_ZERO|P1_P1|P1_P2|P2_ZERO|P2_P1|P2_P2, ZERO_P1|ZERO_P2|P1_P1|P1_P2|P2_P1|P2_P2, ZERO_P2|P1_P2|P2_P2,

        P1_N2|P2_N2, P1_N2|P1_N1|P2_N2|P2_N1, P1_N2|P1_N1|P1_ZERO|P2_N2|P2_N1|P2_ZERO, P1_N2|P1_N1|P1_ZERO|P1_P1|P2_N2|P2_N1|P2_ZERO|P2_P1, P1_N2|P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N2|P2_N1|P2_ZERO|P2_P1|P2_P2,
        P1_N1|P1_ZERO|P1_P1|P1_P2|P2_N1|P2_ZERO|P2_P1|P2_P2, P1_ZERO|P1_P1|P1_P2|P2_ZERO|P2_P1|P2_P2, P1_P1|P1_P2|P2_P1|P2_P2, P1_P2|P2_P2,

        P2_N2, P2_N2|P2_N1, P2_N2|P2_N1|P2_ZERO, P2_N2|P2_N1|P2_ZERO|P2_P1, P2_N2|P2_N1|P2_ZERO|P2_P1|P2_P2,
        P2_N1|P2_ZERO|P2_P1|P2_P2, P2_ZERO|P2_P1|P2_P2, P2_P1|P2_P2, P2_P2
    ));
}
