package com.quiz.rafiqaltahadi;

/**
 * Holds one question's fields with bean-style getter and setter pairs. Nothing is validated:
 * strings stay null and timeLimit, index and score stay 0 until set, and any range is accepted.
 */
class QuestionInfo {

        String answer;
        String subtitle;
        String hint;
        int timeLimit;
        int index;
        int score;
        String title;
        String description;
        String imageUrl;

        public String getAnswer() {
                return answer;
        }

        public String getSubtitle() {
                return subtitle;
        }

        public String getHint() {
                return hint;
        }

        public int getIndex() {
                return index;
        }

        public int getTimeLimit() {
                return timeLimit;
        }

        public int getScore() {
                return score;
        }

        public String getTitle() {
                return title;
        }

        public String getDescription() {
                return description;
        }

        public String getImageUrl() {
                return imageUrl;
        }

        public void setAnswer(String answer) {
                this.answer = answer;
        }

        public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
        }

        public void setHint(String hint) {
                this.hint = hint;
        }

        public void setIndex(int index) {
                this.index = index;
        }

        public void setTimeLimit(int timeLimit) {
                this.timeLimit = timeLimit;
        }

        public void setScore(int score) {
                this.score = score;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public void setDescription(String description) {
                this.description = description;
        }

        public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
        }
}
