/*
 * Opens the system share chooser with a plain-text message. The message holds the app's store
 * page, built from the package name, and the current invitation code. Both are read from the
 * activity reached through the CodeWriteListener's InvitationListener.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final CodeWriteListener writeListener;

    ShareClickListener(CodeWriteListener codeWriteListener) {
        this.writeListener = codeWriteListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        String urlapp =  "https://play.google.com/store/apps/details?id=" + writeListener.listener.activity.getPackageName() + "\n";
        // The code comes from the activity's int field at click time, so the shared text drops any
        // leading zeros just as the on-screen code does.
        String shareBody = " حمل لعبة رفيق التحدي من هنا "+urlapp+" ثم قم بإدخل هذا الكود "+ writeListener.listener.activity.code +" في خانة قبول دعوة من أجل التحدي";

        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, writeListener.listener.activity.getString(R.string.share_subject));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show its app picker each time instead of using a
        // remembered default.
        writeListener.listener.activity.startActivity(Intent.createChooser(intent, writeListener.listener.activity.getString(R.string.share_using)));
    }
}
