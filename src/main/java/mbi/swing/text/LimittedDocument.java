package mbi.swing.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * LimittedTextField와 LimittedPasswordField의 글자 수와 글자 종류 제한.
 */
final class LimittedDocument extends PlainDocument {
	int limit = 0;
	boolean sbcsOnly, digitOnly, letterOrDigitOnly;

public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
	if (str == null)
		return;
	for (int i = 0; i < str.length(); i++) {
		char c = str.charAt(i);
		if ((sbcsOnly && c > 0x7F) || (digitOnly && (c < '0' || c > '9')) || (letterOrDigitOnly && !Character.isLetterOrDigit(c)))
			return;
	}
	if (limit > 0)
		str = str.substring(0, Math.max(0, Math.min(str.length(), limit - getLength())));
	super.insertString(offs, str, a);
}
}
