/*
 * Carries one product's five text fields, an OperatorStyleDto style, two optional Boolean flags
 * and a collection of InstructionDto activations as a value object. equals, hashCode and toString
 * each walk the same nine fields in declaration order. The nested style is compared and hashed
 * through OperatorStyleDto's own equals and hashCode. The activations collection is compared and
 * hashed through its own methods, so equality goes only as deep as those types make it. Nothing is
 * validated, so any field may be null.
 */
package billing.dto;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorProductDto {
   public final String id;
   public final String title;
   public final String subtitle;
   public final String details;
   public final String buttonText;
   public final OperatorStyleDto style;
   /**
    * Boxed so it can be null. Null, true and false are three distinct states for equality and
    * hashing.
    */
   public final Boolean trialAvailable;
   public final Boolean plus;
   /**
    * Held by reference as passed. Changing the collection's contents later changes what equals and
    * hashCode return for this object. Whether element order matters depends on the collection
    * type; for example, two standard lists holding the same items in a different order are not
    * equal.
    */
   public final Collection<InstructionDto> activations;

   /**
    * Assigns each argument to the matching field with no null checks and no conversion.
    */
   public OperatorProductDto(String id, String title, String subtitle, String details, String buttonText, OperatorStyleDto style, Boolean trialAvailable, Boolean plus, Collection<InstructionDto> activations) {
      this.id = id;
      this.title = title;
      this.subtitle = subtitle;
      this.details = details;
      this.buttonText = buttonText;
      this.style = style;
      this.trialAvailable = trialAvailable;
      this.plus = plus;
      this.activations = activations;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OperatorProductDto)) {
         return false;
      } else {
         // All nine fields are compared through Intrinsics.areEqual in declaration order. A new field must be
         // added here, in hashCode and in toString together.
         OperatorProductDto that = (OperatorProductDto)other;
         if(!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
            return false;
         } else if(!Intrinsics.areEqual(this.details, that.details)) {
            return false;
         } else if(!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
            return false;
         } else if(!Intrinsics.areEqual(this.style, that.style)) {
            return false;
         } else if(!Intrinsics.areEqual(this.trialAvailable, that.trialAvailable)) {
            return false;
         } else if(!Intrinsics.areEqual(this.plus, that.plus)) {
            return false;
         } else if(!Intrinsics.areEqual(this.activations, that.activations)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds the nine field hashes as result = (result + h) * 31 after every field except the last,
    * which is added without multiplying. A null field contributes 0, and a Boolean adds 1231 for
    * true and 1237 for false. The int arithmetic wraps silently on overflow, which keeps the
    * result consistent but not unique.
    */
   @Override
   public int hashCode() {
      String text = this.id;
      int zero = 0;
      int fieldHash;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      int result = fieldHash * 31;
      text = this.title;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.subtitle;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.details;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.buttonText;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      // The style's hash comes from OperatorStyleDto.hashCode, so it changes whenever any of that
      // object's eight strings differs.
      OperatorStyleDto styleValue = this.style;
      if(styleValue != null) {
         fieldHash = styleValue.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      Boolean flag = this.trialAvailable;
      if(flag != null) {
         fieldHash = flag.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      flag = this.plus;
      if(flag != null) {
         fieldHash = flag.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      // fieldHash is reset to zero first, so a null activations collection adds nothing to the
      // final sum.
      Collection activationsValue = this.activations;
      fieldHash = zero;
      if(activationsValue != null) {
         fieldHash = activationsValue.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Fields are printed in declaration order. style and activations print through their own
    * toString, and null fields appear as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OperatorProductDto(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", details=");
      builder.append(this.details);
      builder.append(", buttonText=");
      builder.append(this.buttonText);
      builder.append(", style=");
      builder.append(this.style);
      builder.append(", trialAvailable=");
      builder.append(this.trialAvailable);
      builder.append(", plus=");
      builder.append(this.plus);
      builder.append(", activations=");
      builder.append(this.activations);
      builder.append(')');
      return builder.toString();
   }
}
