/*
 * Lets the user enter text and sends it back as a response when the activity closes. Each of the
 * three buttons finishes the activity. Back sets no response here, tv_delete sets one keyed de,
 * and tv_go_xia sets the trimmed input keyed text.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_photo_text_add)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class PhotoTextAddAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;

    /**
     * Stays empty until tv_go_xia is tapped, since only that branch assigns it.
     */
    private String text = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // Sets a response under the key de only, distinct from the text key used by the
                // tv_go_xia branch.
                setResponse(new JumpParameter().put("de", "de'"));
                finish();
                break;
            case R.id.tv_go_xia:
                // trim removes leading and trailing whitespace, so input made only of spaces is
                // returned as an empty string.
                text = etText.getText().toString().trim();
                setResponse(new JumpParameter().put("text", text));
                finish();
                break;
        }
    }
}
