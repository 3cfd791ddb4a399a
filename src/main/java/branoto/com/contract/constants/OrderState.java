/*
 * Names order states as integer codes through the State enum and exposes each code as a static
 * final int, for code that keeps states as plain numbers. A static block indexes the enum by code,
 * so fromInteger can map a stored number back to its constant. The int constants are read from the
 * enum when OrderState initializes, and isStateInOrder checks a code against two of them.
 */
package branoto.com.contract.constants;

import java.util.HashMap;
import java.util.Map;

public class OrderState
{

    public enum State
    {
        NEW_STATE(0),
        UNCHECKED_STATE(1),
        CHECKED_NOT_FOUND_STATE(2),
        CHECKED_FOUND_STATE(3),
        ACCEPTED_NEW_STATE(5),
        ACCEPTED_STATE(6),
        CARRIER_CHECKED_CODE_STATE(7),
        STORE_DELAY_STATE(8),
        PICKED_UP_STATE(9),
        BUYER_CHECKED_CODE_STATE(11),
        BUYER_DELAY_STATE(12),
        RETURN_ORDER_STATE(13),
        FINISHED_STATE(14),
        OP_DELIVERY_STATE(15),
        OP_NOTIFIED_STATE(16),
        OP_ACCEPTED_NEW_STATE(18),
        OP_CONTACT_STATE(19),
        OP_LEGAL_STATE(20),
        CANCEL_ECOM_STATE(21),
        CANCEL_YC_STATE(22),
        BS_AT_STORE_STATE(23),
        BS_DELIVERING_STATE(24),
        BAGGING_STATE(30);

        private static final Map<Integer, State> mapState = new HashMap<Integer, State>();

        static
        {
            for (State t : State.values())
            {
                mapState.put(t.getState(), t);
            }
        }

        /**
         * Returns null for any code without a constant, such as 4, 10, 17 or 25 through 29,
         * because the map holds only the declared codes.
         */
        public static State fromInteger(int val)
        {
            return mapState.get(val);
        }

        public int getState()
        {
            return state;
        }

        public void setState(int state)
        {
            this.state = state;
        }

        @Override
        public String toString()
        {
            return name();
        }

        /**
         * Although this field is declared after the constructor, Java runs field initializers
         * before the constructor body, so the code passed to setState always replaces this 0.
         */
        private int state = 0;

        private State(int state)
        {
            setState(state);
        }
    }

    /**
     * These two form their own pair of values and are not State codes, even though 0 and 1 match
     * NEW and UNCHECKED.
     */
    public static final int STATE_ORDER_WORKING = 0;
    public static final int STATE_ORDER_HISTORY = 1;

    public static final int NEW = State.NEW_STATE.getState();
    public static final int UNCHECKED = State.UNCHECKED_STATE.getState();
    public static final int CHECKED_NOT_FOUND = State.CHECKED_NOT_FOUND_STATE.getState();
    public static final int CHECKED_FOUND = State.CHECKED_FOUND_STATE.getState();
    public static final int ACCEPTED_NEW = State.ACCEPTED_NEW_STATE.getState();
    public static final int ACCEPTED = State.ACCEPTED_STATE.getState();
    public static final int CARRIER_CHECKED_CODE = State.CARRIER_CHECKED_CODE_STATE.getState();
    public static final int STORE_DELAY = State.STORE_DELAY_STATE.getState();
    public static final int PICKED_UP = State.PICKED_UP_STATE.getState();
    public static final int BUYER_CHECKED_CODE = State.BUYER_CHECKED_CODE_STATE.getState();
    public static final int BUYER_DELAY = State.BUYER_DELAY_STATE.getState();
    public static final int RETURN_ORDER = State.RETURN_ORDER_STATE.getState();
    public static final int FINISHED = State.FINISHED_STATE.getState();
    public static final int OP_DELIVERY = State.OP_DELIVERY_STATE.getState();
    public static final int OP_NOTIFIED = State.OP_NOTIFIED_STATE.getState();
    public static final int OP_ACCEPTED_NEW = State.OP_ACCEPTED_NEW_STATE.getState();
    public static final int OP_CONTACT = State.OP_CONTACT_STATE.getState();
    public static final int OP_LEGAL = State.OP_LEGAL_STATE.getState();
    public static final int CANCEL_ECOM = State.CANCEL_ECOM_STATE.getState();
    public static final int CANCEL_YC = State.CANCEL_YC_STATE.getState();
    public static final int BS_AT_STORE = State.BS_AT_STORE_STATE.getState();
    public static final int BS_DELIVERING = State.BS_DELIVERING_STATE.getState();
    public static final int BAGGING = State.BAGGING_STATE.getState();

    /**
     * Gives true only for ACCEPTED (6) and PICKED_UP (9); ACCEPTED_NEW (5) and
     * CARRIER_CHECKED_CODE (7) give false.
     */
    public static boolean isStateInOrder(int state)
    {
        return state == ACCEPTED
                || state == PICKED_UP;
    }
}
