/*
 * Immutable pair of viewed and tapped flags, compared and hashed as a value.
 */
package com.torsano.domain.entities.card;

public final class CardInteractionStatus {
   public final boolean tapped;
   public final boolean viewed;

   /**
    * Parameters are taken as viewed and then tapped, which is the reverse of the field order, so
    * swapped arguments silently flip the two flags.
    */
   public CardInteractionStatus(boolean viewed, boolean tapped) {
      this.viewed = viewed;
      this.tapped = tapped;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CardInteractionStatus)) {
         return false;
      } else {
         CardInteractionStatus that = (CardInteractionStatus)other;
         if (this.viewed != that.viewed) {
            return false;
         } else {
            return this.tapped == that.tapped;
         }
      }
   }

   /**
    * The hash is 31*viewed + tapped with each flag as 0 or 1, so viewed-only gives 31 and
    * tapped-only gives 1.
    */
   @Override
   public int hashCode() {
      int viewedHash = this.viewed ? 1 : 0;
      int tappedHash = this.tapped ? 1 : 0;

      return viewedHash * 31 + tappedHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CardInteractionStatus(viewed=");
      builder.append(this.viewed);
      builder.append(", tapped=");
      builder.append(this.tapped);
      builder.append(')');
      return builder.toString();
   }
}
