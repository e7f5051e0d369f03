/*
 * A consumer whose a method only checks that the event is a non-null Payload. The kind byte
 * selects a switch case, but every case, default included, runs the same check, so every kind
 * behaves the same.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

public final class EmptyCallback implements ObjectConsumer {
   /**
    * Any byte is accepted; values 0 through 28 have their own cases, and negative or larger values
    * fall to default with the same effect.
    */
   public final byte kind;

   public EmptyCallback(byte kind) {
      this.kind = kind;
   }

   /**
    * A null event passes the cast and then fails requireNonNull with NullPointerException. A
    * non-Payload object fails the cast with ClassCastException. Anything else returns without
    * further effect.
    */
   @Override
   public final void a(Object event) {
      // To give one kind its own behaviour, edit only that case, since the other cases and the
      // default are independent copies.
      switch(this.kind) {
         case 0:
            requireNonNull((Payload)event);
            break;
         case 1:
            requireNonNull((Payload)event);
            break;
         case 2:
            requireNonNull((Payload)event);
            break;
         case 3:
            requireNonNull((Payload)event);
            break;
         case 4:
            requireNonNull((Payload)event);
            break;
         case 5:
            requireNonNull((Payload)event);
            break;
         case 6:
            requireNonNull((Payload)event);
            break;
         case 7:
            requireNonNull((Payload)event);
            break;
         case 8:
            requireNonNull((Payload)event);
            break;
         case 9:
            requireNonNull((Payload)event);
            break;
         case 10:
            requireNonNull((Payload)event);
            break;
         case 11:
            requireNonNull((Payload)event);
            break;
         case 12:
            requireNonNull((Payload)event);
            break;
         case 13:
            requireNonNull((Payload)event);
            break;
         case 14:
            requireNonNull((Payload)event);
            break;
         case 15:
            requireNonNull((Payload)event);
            break;
         case 16:
            requireNonNull((Payload)event);
            break;
         case 17:
            requireNonNull((Payload)event);
            break;
         case 18:
            requireNonNull((Payload)event);
            break;
         case 19:
            requireNonNull((Payload)event);
            break;
         case 20:
            requireNonNull((Payload)event);
            break;
         case 21:
            requireNonNull((Payload)event);
            break;
         case 22:
            requireNonNull((Payload)event);
            break;
         case 23:
            requireNonNull((Payload)event);
            break;
         case 24:
            requireNonNull((Payload)event);
            break;
         case 25:
            requireNonNull((Payload)event);
            break;
         case 26:
            requireNonNull((Payload)event);
            break;
         case 27:
            requireNonNull((Payload)event);
            break;
         case 28:
            requireNonNull((Payload)event);
            break;
         default:
            requireNonNull((Payload)event);
      }
   }
}
