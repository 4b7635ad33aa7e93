/*
 * Click handler for the keypad buttons, where each button's Integer tag selects the key: 0 to 9
 * for digits, 10 for the decimal point and 11 for delete. It edits the panel's input at the cursor
 * by rebuilding the whole text with setText and then moving the cursor. Clicks are ignored when
 * the field has no selection, and at maximum length every key except delete is ignored.
 */
package com.symetor.pay.keyboard;

import android.view.View;
import android.view.View.OnClickListener;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
/**
 * 按键侦听器 
 * 当用户点击按钮"0-9", ".", "清除"时触发编辑框事件
 */
final class KeyButtonListener implements OnClickListener {
	/**
	 * 键盘操作面板对象
	 */
	final KeyPanel panel;
	
	/**
	 * 使用指定参数创建KeyButtonListener的新实例
	 * @param panel 键盘操作面板对象
	 */
	KeyButtonListener(KeyPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, KeyButtonListener.class);
		int tag = (Integer) v.getTag();
		/* 在编辑框中找到当前光标位置 */
		int pos = panel.input.getSelectionEnd();
		/* 仅当当前有焦点时响应 */
		if (pos != -1) {
			/* 检查输入长度的限制。已经达到最大数量，忽略除了"清除"之外的按键 */
			if ((panel.input.getText().length() != panel.maxLength) || (tag == 11)) {
				/* 在编辑区域没有文字，直接添加被点击数字 */
				if (pos == 0) {
					// A cursor at 0 places the pressed key before any text that follows the
					// cursor.
					if (tag == 10) {
						panel.input.setText("." + panel.input.getText());
					} else if (tag < 10) {
						panel.input.setText(tag + "" + panel.input.getText());
					} else if (tag == 11) {
						/* 清除键在此处无效 */
						return;
					}
				}
				/* 在编辑区域有文字 */
				else {
					String oldText = panel.input.getText().toString();
					if (oldText == null) {
						return;
					}
					/* 在编辑区域中获取光标控制的文本 */
					String prefix = oldText.substring(0, pos);
					String suffix = oldText.substring(pos);
					if (tag == 10) {
						panel.input.setText(prefix + "." + suffix);
					} else if (tag < 10) {
						panel.input.setText(prefix + tag + suffix);
					} else if (tag == 11) {
						/* 清除编辑区域光标控制的上个字符 */
						/* 避免削减空字符串错误 */
						if (prefix.length() > 0) {
							// Delete removes the character just before the cursor; for example,
							// text 12.5 with the cursor at 3 gives prefix "12." and suffix "5", so
							// the result is 125 with the cursor moved to 2.
							panel.input.setText(prefix.subSequence(0, (prefix.length() - 1))
									+ suffix);
						} else {
							panel.input.setText("" + suffix);
						}
						try {
							panel.input.setSelection(pos - 1);
						} catch (Exception e) {
						}

						return;
					}
				}
				/* 调整光标仅当点击数字时，以及点击点 */
				try {
					panel.input.setSelection(pos + 1);
				} catch (Exception e) {
				}
			}
		}
	}
}
