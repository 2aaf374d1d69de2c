// Stands in for the secure password keyboard widget (cn.dalrelia.DalreLiaEdit), which no registry serves: a
// password EditText that answers the members the wallet calls from what was typed into it.
package cn.dalrelia;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class DalreLiaEdit extends EditText {
    private static String license;
    private boolean encrypt;
    private boolean buttonPress;
    private boolean buttonPressAnim;
    private boolean watchOutside;
    private String matchRegex;

    public DalreLiaEdit(Context context) {
        super(context);
    }

    public DalreLiaEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DalreLiaEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setLicense(String value) {
        license = value;
    }

    public void setEncrypt(boolean value) {
        encrypt = value;
    }

    public void setButtonPress(boolean value) {
        buttonPress = value;
    }

    public void setButtonPressAnim(boolean value) {
        buttonPressAnim = value;
    }

    public void setWatchOutside(boolean value) {
        watchOutside = value;
    }

    /** The widget's own keypad is not available: typing goes through a hidden password field. */
    public void initDalreLiaKeyBoard() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /** The MD5 of what was typed, as lower-case hex. */
    public String getMD5() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(getText().toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void clear() {
        setText("");
    }

    public int getLength() {
        return getText().length();
    }

    public void setMatchRegex(String regex) {
        matchRegex = regex;
    }

    public boolean checkMatch() {
        return matchRegex != null && Pattern.compile(matchRegex).matcher(getText()).matches();
    }
}
