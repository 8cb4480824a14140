/*
 * Runnable that sets the defCheStatement flag for the owning activity from two checks: whether the
 * log directory path given by LogManager exists, and, if it does, whether resoHead.isRecent()
 * holds. A missing directory or a recent result sets the flag true, while an existing directory
 * with a non-recent result sets it false. Each branch logs a decoded message. Any Throwable raised
 * in the try block is caught and reported rather than thrown to whoever runs the task.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.File;

import app.codec.StringDecoders;

/**根据文件是否存在初始化配置**/
class ConfigFileTask implements Runnable {

    final MainActivity owner;

    ConfigFileTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Only existence is tested: File.exists() is true for a file or a directory at that
            // path, and nothing is created here.
            boolean checkFile = new File(LogManager.getLogDirectory(owner)).exists();
            if(!checkFile) {
                //文件不存在

                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22),
                        StringDecoders.decodeReordered((byte)-22,new byte[]{},new byte[]{}));

                defCheStatement.setFlag(owner, true);

                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22),
                        StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22));
            }
            else {
                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22),
                        StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22));
                // Reached only when the path exists, so from here the flag follows
                // resoHead.isRecent().
                if(resoHead.isRecent()) {

                    defCheStatement.setFlag(owner, true);

                    LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22),
                            StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22));
                }
                else {

                    defCheStatement.setFlag(owner, false);

                    LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22),
                            StringDecoders.decodeString(new byte[]{},(byte)-22,new byte[]{}));
                }
            }
        } catch (Throwable ex) {
            // No flag value is set in this branch; the exception message is appended to a decoded
            // prefix in a warning log and in the event recorded through defCheStatement.
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-22),StringDecoders.decodeReordered((byte)-22,new byte[]{},new byte[]{}) + ex.getMessage());
            defCheStatement.recordEvent(StringDecoders.decodeReordered((byte)-22,new byte[]{},new byte[]{}), StringDecoders.decodeReordered((byte)-22,new byte[]{},new byte[]{}) + ex.getMessage());
        }

    }
}
