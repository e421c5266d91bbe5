package mbi.util.profile;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * INI 형식([section], key=value) 파일을 읽고 쓴다. section과 key는 대소문자를 가리지 않는다.
 */
public class Profiler {
	private final List<String> m_lines = new ArrayList<>();

/**
 * file을 읽는다. 파일이 없으면 IOException.
 */
public Profiler(String file) throws IOException {
	String text = new String(Files.readAllBytes(Paths.get(file)));
	if (text.length() > 0)
		m_lines.addAll(Arrays.asList(text.split("\r?\n")));
}

/**
 * section의 key 값. 없으면 def.
 */
public String getString(String section, String key, String def) {
	int i = line(section, key);
	return i < 0 ? def : m_lines.get(i).substring(m_lines.get(i).indexOf('=') + 1).trim();
}

/**
 * section 안에서 key가 있는 줄 번호. 없으면 -1.
 */
private int line(String section, String key) {
	boolean in = false;
	for (int i = 0; i < m_lines.size(); i++) {
		String l = m_lines.get(i).trim();
		int eq = l.indexOf('=');
		if (l.startsWith("["))
			in = l.equalsIgnoreCase("[" + section + "]");
		else if (in && eq > 0 && l.substring(0, eq).trim().equalsIgnoreCase(key))
			return i;
	}
	return -1;
}

/**
 * file의 section에서 key 값을 읽는다. 파일이나 key가 없으면 def.
 */
public static String getProfileString(String section, String key, String def, String file) {
	try {
		return new Profiler(file).getString(section, key, def);
	} catch (IOException e) {
		return def;
	}
}

/**
 * file의 section에 key=value를 기록한다. 파일이나 section이 없으면 만들고, 다른 항목은 그대로 둔다.
 * 기록하지 못하면 아무 일도 하지 않는다 (설정 저장일 뿐이다).
 */
public static void writeProfileString(String section, String key, String value, String file) {
	try {
		Path path = Paths.get(file);
		if (Files.notExists(path))
			Files.createFile(path);
		Profiler p = new Profiler(file);
		List<String> l = p.m_lines;
		int i = p.line(section, key);
		if (i >= 0)
			l.set(i, key + "=" + value);
		else {
			for (i = 0; i < l.size() && !l.get(i).trim().equalsIgnoreCase("[" + section + "]"); i++);
			if (i == l.size())
				l.add("[" + section + "]");
			l.add(i + 1, key + "=" + value);
		}
		Files.write(path, l, Charset.defaultCharset());
	} catch (IOException e) {
	}
}
}
