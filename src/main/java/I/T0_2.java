package I;

// One item of the capability check: c.a is its stream use case.
public final class T0_2 {
   public final U0_2 c;

   public T0_2(long streamUseCase) {
      this.c = new U0_2(streamUseCase);
   }
}
