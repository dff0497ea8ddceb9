/*
 * Chooses button wiring and back-key cancelling in BaseDialog.setupLayout.
 */
package unnamed;

/**
 * 弹出框的类型
 */
enum DialogStyle {
	SINGLE_BUTTON, TWO_BUTTONS, OTHER, LOADING
}
