// Stand-in for the NetEase IM UI kit (not served): one row of the chat list. The kit draws the row
// (avatar, side, send state); the subclass draws the content inside it.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.MyHead;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public abstract class MsgViewHolderBase {
    protected Context context;
    protected IMMessage message;
    private LinearLayout row;
    private ImageView avatar;
    private TextView stateTv;
    private FrameLayout content;
    private View contentView;

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** A middle item is centred, without avatar. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** The content view; the kit's own holders build it in code instead of from a layout. */
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getContentResId(), parent, false);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Builds the row once; bind fills it for each message. */
    public final View getView(Context context, ViewGroup parent) {
        this.context = context;
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(dp(12), dp(6), dp(12), dp(6));
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatar = new ImageView(context);
        avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(36), dp(36)));
        stateTv = new TextView(context);
        stateTv.setText("发送失败");
        stateTv.setTextColor(0xFFE64340);
        content = new FrameLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = dp(8);
        content.setLayoutParams(params);
        contentView = createContentView(content);
        content.addView(contentView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        inflateContentView();
        return row;
    }

    /** Own messages on the right (avatar last), received ones on the left, middle items centred. */
    public final void bind(IMMessage message) {
        this.message = message;
        boolean middle = isMiddleItem();
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        row.removeAllViews();
        if (middle) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.addView(content);
        } else {
            UserInfoProvider provider = NimUIKit.getUserInfoProvider();
            avatar.setImageResource(out ? MyHead.getInstance().getMyHeadRid()
                    : provider == null ? 0 : provider.getDefaultIconResId());
            stateTv.setVisibility(out && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
            row.setGravity(Gravity.CENTER_VERTICAL | (out ? Gravity.RIGHT : Gravity.LEFT));
            if (out) {
                row.addView(stateTv);
                row.addView(content);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(content);
            }
        }
        bindContentView();
    }
}
