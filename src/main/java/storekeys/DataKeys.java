package storekeys;

/**
 * Each value is the key itself. Changing a string makes it a different key, whatever the constant
 * is called.
 */
public class DataKeys {
    public static final String USER_LOGOUT_KEY = "user_logout";
    public static final String DATA_KEY_1 = "DATA1";
    public static final String DATA_KEY_2 = "DATA2";
    public static final String DATA_KEY_3 = "DATA3";
    public static final String DATA_KEY_4 = "DATA4";
    public static final String DATA_KEY_5 = "DATA5";
    public static final String DATA_KEY_6 = "DATA6";
    public static final String DATA_KEY_7 = "DATA7";
    public static final String DATA_KEY_8 = "DATA8";
    public static final String DATA_KEY_9 = "DATA9";
    public static final String DATA_KEY_10 = "DATA10";

}
