// Stand-in (stories SDK, not served): one answer of a quiz question.
package com.torsano.domain.entities.quiz

data class QuizAnswer(val id: String, val title: String = "", val isCorrect: Boolean = false)
