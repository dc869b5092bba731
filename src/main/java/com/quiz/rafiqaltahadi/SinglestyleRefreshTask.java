/*
 * When run, tells ActivitySinglestyle to show its correctOption, reading the field at run time
 * rather than at construction.
 */
package com.quiz.rafiqaltahadi;

class SinglestyleRefreshTask implements Runnable {

    final ActivitySinglestyle activity;

    SinglestyleRefreshTask(ActivitySinglestyle activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.showCorrectOption(activity.correctOption);

    }
}
