/*
 * Stand-in for the unserved RongCloud IM kit (a service not rebuilt here): only the members this
 * app calls. The conversation list; with no IM server there are no conversations, so it shows
 * an empty list.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ConversationListFragment extends Fragment {

    /** rong://<package>/conversationlist?<type>=<grouped>...; unused, as nothing is listed. */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无会话");
        root.addView(list);
        root.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        return root;
    }
}
