package unnamed;

/**
 * 弹窗按钮回调
 */
public interface DialogActionListener {

    /**
     * 点击确定按钮
     */
    void onConfirm();

    /**
     * 点击取消按钮
     */
    void onCancel();

    /**
     * 弹窗被取消（返回键）
     */
    void onDismiss();
}
