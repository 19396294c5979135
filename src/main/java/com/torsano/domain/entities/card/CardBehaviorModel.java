/*
 * Immutable pair of reload flags that behaves as a value: two models with the same flags are
 * equal, hash alike and print alike.
 */
package com.torsano.domain.entities.card;

public final class CardBehaviorModel {
   public final boolean reloadOnExit;
   public final boolean reloadOnForeground;

   public CardBehaviorModel(boolean reloadOnExit, boolean reloadOnForeground) {
      this.reloadOnExit = reloadOnExit;
      this.reloadOnForeground = reloadOnForeground;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CardBehaviorModel)) {
         return false;
      } else {
         CardBehaviorModel that = (CardBehaviorModel)other;
         if (this.reloadOnExit != that.reloadOnExit) {
            return false;
         } else {
            return this.reloadOnForeground == that.reloadOnForeground;
         }
      }
   }

   /**
    * Each flag maps to 0 or 1, so the hash is 31*exit + foreground, giving 0, 1, 31 or 32. For
    * example, exit=true and foreground=false gives 31, so all four combinations hash differently.
    */
   @Override
   public int hashCode() {
      int reloadOnExitHash = this.reloadOnExit ? 1 : 0;
      int reloadOnForegroundHash = this.reloadOnForeground ? 1 : 0;

      return reloadOnExitHash * 31 + reloadOnForegroundHash;
   }

   @Override
   public String toString() {
      // Prints, for example, CardBehaviorModel(reloadOnExit=true, reloadOnForeground=false).
      StringBuilder builder = new StringBuilder();
      builder.append("CardBehaviorModel(reloadOnExit=");
      builder.append(this.reloadOnExit);
      builder.append(", reloadOnForeground=");
      builder.append(this.reloadOnForeground);
      builder.append(')');
      return builder.toString();
   }
}
