/*
 * Plain data class with nine package-private fields, each paired with a public getter and setter
 * that touch only that field. Nothing links answer to correctOption, or either of them to the four
 * choice strings, so they stay consistent only if callers keep them so. Code in the same package
 * can also read and write the fields directly and skip the setters. The implicit no-argument
 * constructor is the only constructor.
 */
package com.quiz.rafiqaltahadi;

/**
 * Holds one question's fields with bean-style getter and setter pairs. Nothing is validated:
 * strings stay null and timeLimit, index and correctOption stay 0 until set, and any range is
 * accepted.
 */
class QuestionInfo {

        String answer;
        String choiceOne;
        String choiceFour;
        int timeLimit;
        int index;
        int correctOption;
        String question;
        String choiceTwo;
        String choiceThree;

        public String getAnswer() {
                return answer;
        }

        public String getChoiceOne() {
                return choiceOne;
        }

        public String getChoiceFour() {
                return choiceFour;
        }

        public int getIndex() {
                return index;
        }

        public int getTimeLimit() {
                return timeLimit;
        }

        public int getCorrectOption() {
                return correctOption;
        }

        public String getQuestion() {
                return question;
        }

        public String getChoiceTwo() {
                return choiceTwo;
        }

        public String getChoiceThree() {
                return choiceThree;
        }

        public void setAnswer(String answer) {
                this.answer = answer;
        }

        public void setChoiceOne(String choiceOne) {
                this.choiceOne = choiceOne;
        }

        public void setChoiceFour(String choiceFour) {
                this.choiceFour = choiceFour;
        }

        public void setIndex(int index) {
                this.index = index;
        }

        public void setTimeLimit(int timeLimit) {
                this.timeLimit = timeLimit;
        }

        public void setCorrectOption(int correctOption) {
                this.correctOption = correctOption;
        }

        public void setQuestion(String question) {
                this.question = question;
        }

        public void setChoiceTwo(String choiceTwo) {
                this.choiceTwo = choiceTwo;
        }

        public void setChoiceThree(String choiceThree) {
                this.choiceThree = choiceThree;
        }
}
