/*
 * Shows answered questions in a RecyclerView, one prevquest row per map. Each map is read by the
 * keys quest, correct, youans and youchoice. A row shows the question, the correct answer, the
 * wrong choice struck through when the answer was not right, and a two-digit number label. The
 * list passed in is kept by reference, so changes to it appear only after the adapter is notified.
 */
package com.quiz.rafiqaltahadi;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private ArrayList<HashMap<String, String>> questions = new ArrayList<>();
    public QuestionAdapter(ArrayList<HashMap<String,String>> questions, Context context) {

        this.questions = questions;

    }
    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        String quest = questions.get(position).get("quest");
        String correct = questions.get(position).get("correct");
        String youans = questions.get(position).get("youans");
        String youchoice = questions.get(position).get("youchoice");
        holder. questionText.setText(quest);
        holder. correctText.setText(correct);
        // Any youans other than the exact string "true" counts as wrong. The chosen option is then
        // struck through. A row without youans throws here. A reused row that showed a wrong
        // choice is cleared for a right answer.
        if (!youans.equals("true")) {
            holder. wrongText.setText(youchoice);
            holder. wrongText.setPaintFlags(holder. wrongText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder. wrongText.setText("");
            holder. wrongText.setPaintFlags(holder. wrongText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Positions are 0-based, and only numbers 1 to 9 get a leading zero: position 0 gives
        // "01", position 9 gives "10", position 99 gives "100".
        String n2 = String.valueOf(position + 1);
        String n3 = "";
        if (position < 9) {
            n3 = "0" + n2;
        }else{
            n3 = n2;
        }
        holder.numberText.setText(" السؤال " + n3);
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the prevquest layout params, while
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.prevquest, parent, false);
        return new QuestionViewHolder (view);
    }
    /**
     * Holds the four text views of a prevquest row, so binding avoids repeated findViewById
     * lookups.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView questionText;
        private TextView correctText;
        private TextView wrongText;
        private TextView numberText;
        public QuestionViewHolder(View view) {
            super(view);
            questionText = (TextView) view.findViewById(R.id.questioncont);
            correctText = (TextView) view.findViewById(R.id.correctans);
            wrongText = (TextView) view.findViewById(R.id.wrongans);
            numberText = (TextView) view.findViewById(R.id.questnb);
        }
    }

}
