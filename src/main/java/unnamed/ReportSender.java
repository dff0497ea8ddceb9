package unnamed;

/**
 * 崩溃日志发送者，fileDir 为日志目录，fileName 为日志文件名
 */
public interface ReportSender {
	void send(String fileDir, String fileName);
}
