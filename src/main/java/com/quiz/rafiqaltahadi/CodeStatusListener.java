/*
 * Watches the current user's stored invitation code and, once it reads -1, leaves the waiting
 * screen for findcompetitor. It reaches that screen, the gencodeinvitation activity, through
 * writeListener.listener.activity.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class CodeStatusListener implements ValueEventListener {

    final CodeWriteListener writeListener;

    CodeStatusListener(CodeWriteListener codeWriteListener) {

        this.writeListener = codeWriteListener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // -1 means the code has been accepted by a competitor
        if (snapshot.exists()) {
            // The value is turned into a string and parsed, so a stored code such as 123456 parses
            // to 123456 and nothing happens. A value that is not an integer string throws
            // NumberFormatException here.
            int user_status = Integer.parseInt(snapshot.getValue().toString());
            if (user_status == -1) {
                Intent intent = new Intent(writeListener.listener.activity.getBaseContext(), findcompetitor.class);
                writeListener.listener.activity.startActivity(intent);
                // The activity finishes after starting the next one, so back does not return to
                // the waiting screen; its onDestroy then detaches this listener.
                writeListener.listener.activity.finish();
            }
        }
    }

    /**
     * A cancelled or denied read is ignored, so the screen keeps waiting with no message.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }

}
