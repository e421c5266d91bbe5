package mbi.swing.text;

import javax.swing.JPasswordField;

/**
 * 입력할 수 있는 글자 수와 글자 종류를 제한하는 JPasswordField.
 */
public class LimittedPasswordField extends JPasswordField {
	private final LimittedDocument m_doc = new LimittedDocument();

public LimittedPasswordField() {
	setDocument(m_doc);
}

/** 입력할 수 있는 최대 글자 수 (0 이하이면 제한 없음). */
public void setLimitText(int limit) {
	m_doc.limit = limit;
}

/** single-byte(ASCII) 글자만 받는다. */
public void wantSBCSOnly(boolean only) {
	m_doc.sbcsOnly = only;
}

/** 문자와 숫자만 받는다. */
public void wantLetterOrDigitOnly() {
	m_doc.letterOrDigitOnly = true;
}
}
