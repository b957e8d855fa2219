package defPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.kit.core.res.LayoutIds;
import app.common.ui.core.res.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import support.compat.app.CompatActivity;

public class DetailActivity extends CompatActivity {
    public static final String KEY_ADDRESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PHONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NOTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public TextView addressView;
    public TextView backButton;
    public ImageView closeIcon;
    public String name;
    public TextView nameView;
    public String note;
    public TextView noteView;
    public String phone;
    public TextView phoneView;
    public String address;
    public String state;
    public TextView stateView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(LayoutIds.DETAIL);
        findViews();
        setListeners();
        readExtras(getIntent().getBundleExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public void findViews() {
        this.nameView = (TextView) findViewById(ViewIds.NAME_VIEW);
        this.phoneView = (TextView) findViewById(ViewIds.PHONE_VIEW);
        this.addressView = (TextView) findViewById(ViewIds.ADDRESS_VIEW);
        this.stateView = (TextView) findViewById(ViewIds.STATE_VIEW);
        this.noteView = (TextView) findViewById(ViewIds.NOTE_VIEW);
        this.backButton = (TextView) findViewById(ViewIds.BACK_BUTTON);
        this.closeIcon = (ImageView) findViewById(ViewIds.CLOSE_ICON);
    }

    public void onBackClicked(View view) {
        closeScreen();
    }

    public void setListeners() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClicked(view);
            }
        });
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });
    }

    public void readExtras(Bundle bundle) {
        this.name = bundle.getString(KEY_NAME);
        this.note = bundle.getString(KEY_NOTE);
        this.phone = bundle.getString(KEY_PHONE);
        this.address = bundle.getString(KEY_ADDRESS);
        this.state = bundle.getString(KEY_STATE);
        populate();
    }

    public void populate() {
        this.nameView.setText(this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.phoneView.setText(this.phone + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.addressView.setText(this.address + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.noteView.setText(this.note);
        this.stateView.setText(this.state);
    }

    public void closeScreen() {
        finish();
    }
}
