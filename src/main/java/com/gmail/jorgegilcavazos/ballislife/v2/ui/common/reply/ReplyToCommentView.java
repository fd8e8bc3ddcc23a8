/*
 * View contract for replying: shows a body as plain text and HTML, toggles loading, and reports
 * back clicks and send clicks, the latter with a String.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ReplyToCommentView extends MVXView {
    void setBody(String body, String bodyHtml);

    void setOnBackClickListener(Function0<Unit> listener);

    void setOnSendClickListener(Function1<? super String, Unit> listener);

    void setLoading(boolean isLoading);
}
