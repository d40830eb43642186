/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. Events of a customer-service session.
 */
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.CSGroupItem;
import io.rong.imlib.model.CustomServiceMode;

public interface ICustomServiceListener {

    void onSuccess(CustomServiceConfig config);

    void onError(int code, String msg);

    void onModeChanged(CustomServiceMode mode);

    void onPullEvaluation(String dialogId);

    void onSelectGroup(List<CSGroupItem> groups);

    void onQuit(String msg);
}
