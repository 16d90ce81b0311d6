/*
 * Shows the order success screen as a full-screen dialog fragment that the user cannot cancel by
 * back press or outside touch. It displays the name and price it was built with. Its button
 * dismisses the dialog and finishes the host activity. For Book orders the button is relabelled
 * but does the same thing.
 */
package com.norrato.hukao.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrato.func.shop.order.OrderParams;
import com.norrato.func.shop.order.OrderType;
import com.norrato.ui.dialog.BaseDialogFragment;
import com.sytatia.escode.R;

public class OrderSuccessDialogFgt extends BaseDialogFragment implements View.OnClickListener {


    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.tv_coursename)
    TextView mTvCoursename;
    @BindView(R.id.tv_price)
    TextView mTvPrice;


    private OrderParams orderParams;
    public static final String TAG = "OrderSuccessDialogFgt";
    private Unbinder unbinder;

    /**
     * The three arguments are stored under "DATA1" to "DATA3" and read back under the same keys in
     * onViewCreated; params must be non-null, since onViewCreated reads its order type.
     */
    public static OrderSuccessDialogFgt newInstance(String data1, String data2, OrderParams params){
        Bundle args = new Bundle();
        args.putString("DATA1",data1);
        args.putString("DATA2",data2);
        args.putSerializable("DATA3",params);
        OrderSuccessDialogFgt fragment = new OrderSuccessDialogFgt();
        fragment.setArguments(args);

        return fragment;
    }


    public void show(FragmentManager fm){
        // Allows the dialog to be added even after the host has saved its state, such as when
        // confirmation finishes in the background; in that case the transaction can be lost on
        // restore.
        fm.beginTransaction().add(this,TAG).commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        dismiss();
        Activity activity = getActivity();
        if(activity != null){
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.dialog_order_success, null);

        // Keeps the Unbinder so the bound views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this,localView);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimation);

        return localView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String mCourseName = arguments.getString("DATA1");
        String mCoursePrice = arguments.getString("DATA2");
        orderParams = (OrderParams) arguments.getSerializable("DATA3");
        mTvCoursename.setText(mCourseName);
        mTvPrice.setText(mCoursePrice);
        mBtnSubmit.setOnClickListener(this);
        // After this, only the button can close the dialog.
        setCancelable(false);
        if(orderParams.getOrderType() == OrderType.Book){
            mBtnSubmit.setText("查看订单");
            // Replaces the listener set above with one that forwards to the same onClick, so Book
            // orders get the new label but the same dismiss-and-finish behaviour.
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderSuccessDialogFgt.this.onClick(v);
                }
            });
        }

    }
}
