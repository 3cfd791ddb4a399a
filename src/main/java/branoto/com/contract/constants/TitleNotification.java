/*
 * Maps string codes to message bodies whose %@ markers are filled in order from a list of strings.
 * A static map, built once during class initialisation, indexes every constant by its code; get
 * looks a code up in that map, and getMessage fills the keys into the body it finds.
 */
package branoto.com.contract.constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum TitleNotification {

    N_BEAM_GAME_FINALIZE_WINNER("305", "Congratulations! You have finished place: %@, the prize:%@ is already in your basket."),
    N_BEAM_GIVE_TO_FRIEND("303", "That's amazing! %@ has shared you a coupon: %@ . Let's enjoy it!"),
    N_BEAM_GAME_START_FIRST("304", "%@ will take place in 2 hours. Join and win valuable prizes!"),
    N_BEAM_GAME_START_SECOND("306", "Hurry up! %@ will start within 5 minutes, let's play and win."),
    N_BEAM_OFFLINE("308", "New Event : %@ ."),
    N_BEAM_NOTIFY("309", "%@ .");


    private String code;
    private String body;

    private static final Map<String, TitleNotification> mapping;

    static {
        mapping = new HashMap<String, TitleNotification>();
        for (TitleNotification e : TitleNotification.values()) {
            mapping.put(e.getCode(), e);
        }
    }

    public static TitleNotification get(String code) {
        return TitleNotification.mapping
                .get(code);
    }

    TitleNotification(String code, String body) {
        setCode(code);
        setBody(body);
    }

    /**
     * Splits the body on %@ and rejoins the pieces, placing the next key between each pair; when
     * keys run out, %@ is left in place, and extra keys are ignored. For code 303 with keys ["A"],
     * the result is "That's amazing! A has shared you a coupon: %@ . Let's enjoy it!". If keys is
     * null or empty, the body is returned unchanged. An unknown code makes t null, so getBody
     * throws NullPointerException.
     */
    public static String getMessage(String code, List<String> keys) {
        TitleNotification t = get(code);
        String message = t.getBody();
        String rs = "";
        if (keys != null && keys.size() > 0) {
            String[] sp = message.split("%@");
            int i = 0;
            for (int j = 0; j < sp.length - 1; j++) {
                if (keys.size() > i) {
                    rs += sp[j] + keys.get(i);
                    i++;
                } else {
                    rs += sp[j] + "%@";
                    i++;
                }
            }
            rs += sp[sp.length - 1];

        } else {
            rs = message;
        }
        return rs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
