/*
 * Bundles a live goal step with a current amount and step index.
 */
package com.valvodor.loyalfanscreator.goliveskeleton.model

data class GoalLevelReached(val step: LiveGoalStep, val currentAmount: Double, val stepIndex: Int)
