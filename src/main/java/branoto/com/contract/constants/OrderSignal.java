/*
 * Names order signals as small integer codes, each paired with a short abbreviation, and turns
 * those codes into bit positions in a long. The Signal enum is where the codes come from: the
 * static ints below copy them, and the masks shift 1L by those ints to build sets of signals. An
 * OrderSignal instance gets its bit word through the inherited setBits, so the word can be tested
 * against a mask with a bitwise AND.
 */
package branoto.com.contract.constants;

import java.util.HashMap;
import java.util.Map;

public class OrderSignal extends Bitwise
{
    public enum Signal
    {
        YC_ACCEPT_SIGNAL(0, "A"),
        YC_ACCEPTED_CANCEL_SIGNAL(1, "AC"),
        CARRIER_CODE_CHECKED_SIGNAL(2, "CCC"),
        ORDER_PICKED_UP_SIGNAL(3, "OPK"),
        STORE_DELAY_SIGNAL(5, "SD"),
        YC_PICKED_UP_CANCEL_SIGNAL(6, "PKC"),
        BUYER_NO_CONTACT_SIGNAL(7, "BNC"),
        YC_REPORT_BUYER_DELAY_SIGNAL(8, "RBD"),
        BUYER_DELAY_SIGNAL(9, "BD"),
        BUYER_CODE_CHECKED_SIGNAL(10, "BCC"),
        FINISH_SIGNAL(11, "F"),
        ECOM_CANCEL_SIGNAL(12, "EC"),
        RETURN_ORDER_CODE_CHECK_SIGNAL(14, "RCCC"),
        ORDER_RETURNED_SIGNAL(15, "OR"),
        OP_NO_CONTACT_BUYER_SIGNAL(16, "CB"),
        BUYER_REFUSED_ORDER_SIGNAL(17, "BRO"),
        CARRIER_REFUSED_BAG_SIGNAL(18, "CRB"),
        OP_LEGAL_SIGNAL(19, "OPL"),
        OP_ORDER_READY_SIGNAL(20, "OOR"),
        OP_NOTIFIED_CANCEL_SIGNAL(21, "ONC"),
        FIND_HELPER_SIGNAL(22, "FHP"),
        ACCEPT_HELPER_SIGNAL(23, "AHP"),
        ACCEPT_FIND_HELPER_SIGNAL(24, "AFP"),
        CANCEL_HELPER_SIGNAL(25, "CHP"),
        STORE_RECEIVED_COD_SIGNAL(26, "SRC"),
        OP_REMOVE_ORDER_SIGNAL(27, "ORO");

        /**
         * Keyed by signal code and filled in the static block below, because an enum constructor
         * may not read a non-constant static field of its own enum.
         */
        private static final Map<Integer, Signal> mapSignal = new HashMap<Integer, Signal>();

        static
        {
            for (Signal t : Signal.values())
            {
                mapSignal.put(t.getSignalCode(), t);
            }
        }

        /**
         * Looks the code up in mapSignal; codes with no constant, such as 4 or 13, give null,
         * since HashMap.get returns null for an absent key.
         */
        public static Signal fromInteger(int val)
        {
            return mapSignal.get(val);
        }

        private int signalCode;
        private String abbreviate;

        /**
         * Stores the code that fromInteger and the masks rely on, together with the abbreviation,
         * e.g. code 0 with "A".
         */
        private Signal(int state, String abbr)
        {
            setState(state);
            setAbbreviate(abbr);
        }

        public int getSignalCode()
        {
            return signalCode;
        }

        public void setState(int state)
        {
            this.signalCode = state;
        }

        public String getAbbreviate()
        {
            return abbreviate;
        }

        public void setAbbreviate(String abbreviate)
        {
            this.abbreviate = abbreviate;
        }

        /**
         * Returns the constant's name, e.g. "FINISH_SIGNAL", not its abbreviation or code.
         */
        @Override
        public String toString()
        {
            return name();
        }
    }

    /**
     * These copies are set when OrderSignal initializes and must stay above the masks, since a
     * static initializer may not read a later field by its simple name.
     */
    public static int YC_ACCEPT = Signal.YC_ACCEPT_SIGNAL.getSignalCode();
    public static int YC_ACCEPTED_CANCEL = Signal.YC_ACCEPTED_CANCEL_SIGNAL.getSignalCode();
    public static int CARRIER_CODE_CHECKED = Signal.CARRIER_CODE_CHECKED_SIGNAL.getSignalCode();
    public static int ORDER_PICKED_UP = Signal.ORDER_PICKED_UP_SIGNAL.getSignalCode();
    public static int STORE_DELAY = Signal.STORE_DELAY_SIGNAL.getSignalCode();
    public static int YC_PICKED_UP_CANCEL = Signal.YC_PICKED_UP_CANCEL_SIGNAL.getSignalCode();
    public static int BUYER_NO_CONTACT = Signal.BUYER_NO_CONTACT_SIGNAL.getSignalCode();
    public static int YC_REPORT_BUYER_DELAY = Signal.YC_REPORT_BUYER_DELAY_SIGNAL.getSignalCode();
    public static int BUYER_DELAY = Signal.BUYER_DELAY_SIGNAL.getSignalCode();
    public static int BUYER_CODE_CHECKED = Signal.BUYER_CODE_CHECKED_SIGNAL.getSignalCode();
    public static int FINISH = Signal.FINISH_SIGNAL.getSignalCode();
    public static int ECOM_CANCEL = Signal.ECOM_CANCEL_SIGNAL.getSignalCode();
    public static int RETURN_ORDER_CODE_CHECK = Signal.RETURN_ORDER_CODE_CHECK_SIGNAL.getSignalCode();
    public static int ORDER_RETURNED = Signal.ORDER_RETURNED_SIGNAL.getSignalCode();
    public static int OP_NO_CONTACT_BUYER = Signal.OP_NO_CONTACT_BUYER_SIGNAL.getSignalCode();
    public static int BUYER_REFUSED_ORDER = Signal.BUYER_REFUSED_ORDER_SIGNAL.getSignalCode();
    public static int CARRIER_REFUSED_BAG = Signal.CARRIER_REFUSED_BAG_SIGNAL.getSignalCode();
    public static int OP_LEGAL = Signal.OP_LEGAL_SIGNAL.getSignalCode();
    public static int OP_ORDER_READY = Signal.OP_ORDER_READY_SIGNAL.getSignalCode();
    public static int OP_NOTIFIED_CANCEL = Signal.OP_NOTIFIED_CANCEL_SIGNAL.getSignalCode();
    public static int FIND_HELPER = Signal.FIND_HELPER_SIGNAL.getSignalCode();
    public static int ACCEPT_HELPER = Signal.ACCEPT_HELPER_SIGNAL.getSignalCode();
    public static int ACCEPT_FIND_HELPER = Signal.ACCEPT_FIND_HELPER_SIGNAL.getSignalCode();
    public static int CANCEL_HELPER = Signal.CANCEL_HELPER_SIGNAL.getSignalCode();
    public static int STORE_RECEIVED_COD = Signal.STORE_RECEIVED_COD_SIGNAL.getSignalCode();
    public static int OP_REMOVE_ORDER = Signal.OP_REMOVE_ORDER_SIGNAL.getSignalCode();

    /**
     * Each term sets one bit at its signal's code, and << binds tighter than |, so the result is
     * the union of those bits. Every code here is at most 27, so a term that shifts an int 1 gives
     * the same bit as one that shifts 1L. For example, FINISH (11) and ECOM_CANCEL (12) alone give
     * 2048 | 4096 = 6144.
     */
    public static long MASK_NOT_ALLOWED_UPDATE =
            1L << FINISH | 1L << ECOM_CANCEL | 1L << YC_ACCEPTED_CANCEL | 1L << YC_PICKED_UP_CANCEL
                    | 1L << BUYER_REFUSED_ORDER | 1 << CARRIER_REFUSED_BAG | 1L << OP_NO_CONTACT_BUYER | 1L
                    << ORDER_RETURNED | 1 << OP_LEGAL | 1 << OP_NOTIFIED_CANCEL | 1 << OP_REMOVE_ORDER;

    public static long MASK_NOT_ALLOWED_UPDATE_RETURNING =
            1L << FINISH | 1L << ORDER_RETURNED | 1L << OP_LEGAL;

    public static long MASK_CARRIER_CANCELLATION = 1L << YC_PICKED_UP_CANCEL;

    /**
     * Bits 3 and 2 give 8 | 4 = 12, so ANDing a word with this is nonzero if either signal is set.
     */
    public static long MASK_PICKED_UP = 1L << ORDER_PICKED_UP | 1L << CARRIER_CODE_CHECKED;

    public static long MASK_CARRIER_CODE_CHECKED = 1L << CARRIER_CODE_CHECKED;

    public static long MASK_STORE_DELAY = 1L << STORE_DELAY;

    public static long MASK_BUYER_CODE_CHECKED = 1L << BUYER_CODE_CHECKED;

    public static long MASK_BUYER_DELAY = 1L << BUYER_DELAY;

    /**
     * Bits 10 and 11 give 1024 | 2048 = 3072.
     */
    public static long MASK_DROP_AT_BUYER = 1L << BUYER_CODE_CHECKED | 1L << FINISH;

    public static long MASK_BUYER_NO_CONTACT = 1L << BUYER_NO_CONTACT;

    /**
     * Bits 14 and 15 give 16384 | 32768 = 49152.
     */
    public static long MASK_ORDER_RETURNED = 1L << RETURN_ORDER_CODE_CHECK | 1L << ORDER_RETURNED;

    /**
     * Starts with no signal bits by passing 0.
     */
    public OrderSignal()
    {
        setBits(0);
    }

    /**
     * Seeds the word with an existing bit set, e.g. 12 for both picked-up signals.
     */
    public OrderSignal(long initalSignals)
    {
        setBits(initalSignals);
    }
}
