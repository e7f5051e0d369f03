package unnamed;

public interface NoopCheckable
    extends Mutex2 {
    @Override
    default public boolean isChecked() {
        return false;
    }
}
