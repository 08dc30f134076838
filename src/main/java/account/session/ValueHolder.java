/*
 * Lazily created singleton holding one untyped Object. Readers must cast it, and each set replaces
 * the previous value.
 */
package account.session;

public class ValueHolder {
    private static ValueHolder instance;

    private Object value;

    // 获取单例实例
    public static synchronized ValueHolder getInstance() {
        if (instance == null) {
            instance = new ValueHolder();
        }
        return instance;
    }

    // 获取值
    public Object getValue() {
        return value;
    }

    // 设置值
    public void setValue(Object newValue) {
        this.value = newValue;
    }
}
