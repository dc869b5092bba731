/*
 * Reads the JSON list that the rounds leave in default shared preferences under arraylist, turns
 * it back into maps of text and hands them to QuestionAdapter in a vertical RecyclerView.
 */
package com.quiz.rafiqaltahadi;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the answers of the last round, as ActivitySinglestyle.saveAnswers stored them under
 * "arraylist". With nothing saved the list is empty.
 */
public class PreviousListquest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previouslistquest);
        getSupportActionBar().hide();

        // The "[]" default makes a first visit parse to an empty list rather than null.
        String json = PreferenceManager.getDefaultSharedPreferences(this).getString("arraylist", "[]");
        ArrayList<HashMap<String, String>> answers =
                new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType());

        RecyclerView list = findViewById(R.id.listquest);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new QuestionAdapter(answers, this));
    }
}
