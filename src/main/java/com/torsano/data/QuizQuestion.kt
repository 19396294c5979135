package com.torsano.data

import com.torsano.domain.entities.quiz.QuizAnswer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Represents a question belonging to a quiz.
 *
 * @property id Question Id.
 * @property answers List of possible answers for a question.
 * @property answered Id answered by the user.
 * @property timeOut Whether the question timed out.
 */
data class QuizQuestion(
    val id: String,
    val answers: List<QuizAnswer>,
    val answered: MutableStateFlow<String?>,
    val timeOut: MutableStateFlow<Boolean>,
)
