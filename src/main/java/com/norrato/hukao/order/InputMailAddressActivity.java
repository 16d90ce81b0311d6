package com.norrato.hukao.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norrato.ui.activity.base.BaseActivity;
import com.sytatia.escode.R;

import java.io.Serializable;

/**
 * 填写收货地址，以结果 200 和 extra "DATA1" 返回
 */
public class InputMailAddressActivity extends BaseActivity {

    private static final String EXTRA_ADDRESS = "DATA1";

    private OrderMailFgtDoorBell address;
    private EditText etUserName;
    private EditText etPhoneNum;
    private EditText etCountry;
    private EditText etStreet;

    public static void start(Activity activity, OrderMailFgtDoorBell address) {
        Intent intent = new Intent(activity, InputMailAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_mail_address);
        address = (OrderMailFgtDoorBell) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        if (address == null) {
            address = new OrderMailFgtDoorBell();
        }
        etUserName = findViewById(R.id.et_mail_user_name);
        etPhoneNum = findViewById(R.id.et_mail_phone_num);
        etCountry = findViewById(R.id.et_mail_country);
        etStreet = findViewById(R.id.et_mail_street);
        etUserName.setText(address.mailUserName);
        etPhoneNum.setText(address.mailPhoneNum);
        etCountry.setText(address.mailAddressCountry);
        etStreet.setText(address.mailAddressStreet);
        findViewById(R.id.btn_save_address).setOnClickListener(v -> {
            address.mailUserName = etUserName.getText().toString().trim();
            address.mailPhoneNum = etPhoneNum.getText().toString().trim();
            address.mailAddressCountry = etCountry.getText().toString().trim();
            address.mailAddressStreet = etStreet.getText().toString().trim();
            setResult(200, new Intent().putExtra(EXTRA_ADDRESS, address));
            finish();
        });
    }

    /**
     * 收货人、电话和地址
     */
    public static class OrderMailFgtDoorBell implements Serializable {
        private String mailUserName;
        private String mailPhoneNum;
        private String mailAddressCountry;
        private String mailAddressStreet;

        public OrderMailFgtDoorBell() {
        }

        public String getMailUserName() {
            return mailUserName;
        }

        public String getMailPhoneNum() {
            return mailPhoneNum;
        }

        public String getMailAddressCountry() {
            return mailAddressCountry;
        }

        public String getMailAddressStreet() {
            return mailAddressStreet;
        }

        /** 地址全文：地区加街道，未填时为 null */
        public String getAddress() {
            return TextUtils.isEmpty(mailAddressCountry) || TextUtils.isEmpty(mailAddressStreet) ? null : mailAddressCountry + mailAddressStreet;
        }

        public boolean userHasInputAddress() {
            return !TextUtils.isEmpty(mailUserName) && !TextUtils.isEmpty(mailPhoneNum)
                    && !TextUtils.isEmpty(mailAddressCountry) && !TextUtils.isEmpty(mailAddressStreet);
        }
    }
}
