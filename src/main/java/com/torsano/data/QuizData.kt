/*
 * Holds a quiz's questions, its pages and a shared flow for answer events, and works out the
 * number of correct answers from each question's answered state.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Quiz content.
 *
 * @property questions Questions belonging to the quiz.
 */
data class QuizData(
    val questions: Map<String, QuizQuestion>,
    val pagesFromQuiz: List<Page>,
    val onAnswerProvided: MutableSharedFlow<Unit>,
) {
    /**
     * Counts the questions whose answered id equals the id of their first correct answer, so 3
     * questions with 2 matches give 2. Throws IllegalStateException if a question has no correct
     * answer.
     */
    val correctAnswerCount: Int
        get() =
            questions.values.count { quizQuestion ->
                (
                    quizQuestion.answers
                        .find { quizAnswer -> quizAnswer.isCorrect }
                        ?: throw IllegalStateException("isCorrect answers.find { it.isCorrect } does not contain correct answer")
                ).id == quizQuestion.answered.value
            }

    companion object {
        /**
         * EMPTY is a single instance, so every user of it shares its flow.
         */
        val EMPTY =
            QuizData(
                questions = mapOf(),
                pagesFromQuiz = listOf(),
                MutableSharedFlow(),
            )
    }
}
