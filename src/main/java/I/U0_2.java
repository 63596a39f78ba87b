package I;

// An item's stream use case.
public final class U0_2 {
   public final long a;

   public U0_2(long streamUseCase) {
      this.a = streamUseCase;
   }
}
