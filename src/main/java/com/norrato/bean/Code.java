/*
 * Reads the numeric "code" field from server JSON replies, either into a Code object through Gson
 * or directly from the text with JSONObject, and maps selected codes to string resources. The
 * CONST interface holds the code values that isSuccess and convertCode4DailryTraning compare
 * against.
 */
package com.norrato.bean;

import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.sytatia.escode.R;

import org.json.JSONObject;

public class Code extends God {

    public static final transient String TAG = "CodeBean";
    /**
     * Filled by jsonToObject from the reply's "code" key; when the key is absent it stays 0, which
     * equals CONST.PROGRAME_ERROR.
     */
    public int code;


    /**
     * Only the five codes in the switch get their own message, and any other code leaves
     * dt_nocode. For example, {"code":14} gives 14, which selects dt_code14_submitRepeat.
     */
    @StringRes
    public static int convertCode4DailryTraning(String res) {
        int code = getCode(res, R.string.dt_nocode);
        int strId = R.string.dt_nocode;
        switch (code) {
            case CONST.SUCCESS:
                strId = R.string.dt_code1_success;
                break;
            case CONST.PROGRAME_ERROR:
                strId = R.string.dt_code0_systemError;
                break;
            case CONST.NO_PRODUCT:
                strId = R.string.dt_code13_testIdNotExists;
                break;
            case CONST.REPEAT_SUBMIT:
                strId = R.string.dt_code14_submitRepeat;
                break;
            case CONST.NOT_IN_TIME_RANGE:
                strId = R.string.dt_code18_testOutOfTime;
                break;

        }
        return strId;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == CONST.SUCCESS;
    }

    /**
     * 判断返回成功 OR 失败
     */
    public static boolean isSuccess(String res) {
        // A missing or non-numeric "code" makes optInt return 0, so it counts as failure. Text
        // that is not a JSON object is caught and also gives false.
        try {
            JSONObject root = new JSONObject(res);
            return root.optInt("code") == CONST.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * <br/>
     * 1：成功<br/>
     * 0：系统错误<br/>
     * 2：访问错误<br/>
     * 3：签名验证失败<br/>
     * 4：授权失败<br/>
     * 10：帐号不存在<br/>
     * 11：密码不合法<br/>
     * 12：超过解绑次数<br/>
     */
    @SuppressWarnings("unused")
    public interface CONST {
        int SUCCESS = 1;
        int PROGRAME_ERROR = 0;
        int NETWORK_ERROR = 2;
        int SIGN_ERROR = 3;
        int PERMISSION_DEF = 4;

        /**
         * 用户不存在
         */
        int NOUSER = 10;
        /**
         * 密码错误
         */
        int UNVALID_PASSWORD = 11;

        //        超过解绑次数
        int UNBIND_TIMES_OVER = 12;

        int NO_PRODUCT = 13;

        //        不允许重复提交
        int REPEAT_SUBMIT = 14;
        //        不能操作自己的帐号
        int SELF_OP = 15;
        //        未匹配到产品渠道
        int NO_CHANNEL = 16;
        //        用户被停用
        int USER_STOP = 17;


        //        已过考试提交日期
        int NOT_IN_TIME_RANGE = 18;


        //        重复数据
        int DUPLICATE_DATA = 19;


        //        功能尚未启用
        int FUNCTION_NOT_ENABLED = 20;

        //        价格不相等
        int PRICE_NOT_EQUALS = 21;

        //        缺少对应关系数据
        int RELATION_DATA_LACK = 599;
        //        提交参数为空
        int SUBMIT_PARAM_ISEMPTY = 598;
        //        用户ID为空
        int USER_ID_IS_EMPTY = 597;
        //        用户未登录
        int ROSE_NO_LOGIN = 596;
        /**
         * 没有权限
         */
        int NO_ROSE = 500;
        /**
         * 重复操作
         */
        int ROSE_REPET = 446;
        /**
         * 权限错误
         */
        int ROSE_ERROR = 505;

        //        提交参数格式不正确
        int SUBMIT_PARAM_FORMATE_ERROR = 560;

        //        用户已存在
        int USER_EXISTED = 700;

    }

    /**
     * optInt falls back to defaultCode when the key is missing or cannot be read as a number, and
     * the catch returns it when result is not a JSON object. For example, getCode("{}", 7) returns
     * 7.
     */
    public static int getCode(String result, int defaultCode) {
        try {
            JSONObject json = new JSONObject(result);
            return json.optInt("code", defaultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultCode;
    }

    /**
     * Gson maps only the code field and ignores the reply's other keys.
     */
    public static Code jsonToObject(String response) {
        return new Gson().fromJson(response, Code.class);
    }
}
