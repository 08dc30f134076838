package callback;

/** Holds the value in use; a new value replaces it for every later reader. */
public class CallbackList<T> {
    private volatile T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
