/*
 * Stand-in for the stark framework's Baidu translate helper. The translation server can't be had, so the
 * text goes to Debian's apertium (`apertium -u MODE`, the text on its standard input), off the main thread;
 * the answer comes on the main thread as a request's would. MODE is the installed pair (`apertium -l`) into
 * the target's three-letter code, whatever its source (the source is detected: LanCode.AUTO). A target with
 * no installed pair, or a run that fails, answers success=false with a short message.
 */
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.RxUtil;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class BdTranslateApiHelper {

    public void translate(LifecycleOwner owner, String text, LanCode source, LanCode dest, IReqRetCallback<TranslateRet> callback) {
        // Emits {message} or {"success", translation}
        RxUtil.create(owner, new RxUtil.Callback<String[]>() {
            @Override
            public void doBackground(ObservableEmitter<String[]> emitter) {
                try {
                    String mode = mode(code(dest));
                    emitter.onNext(mode == null ? new String[]{"no translation into " + dest.getName()}
                            : new String[]{"success", run(text, "apertium", "-u", mode).replaceFirst("\n$", "")});
                } catch (IOException | InterruptedException e) {
                    emitter.onNext(new String[]{"translation failed: " + e.getMessage()});
                }
            }

            @Override
            public void accept(String[] ret) {
                callback.onResult(ret.length > 1, ret[0], ret.length > 1 ? new TranslateRet(ret[1]) : null);
            }
        });
    }

    private static String code(LanCode lan) {
        return switch (lan) {
            case ZH, CHT -> "zho";
            case EN -> "eng";
            case YUE -> "yue";
            case JP -> "jpn";
            case KOR -> "kor";
            case FRA -> "fra";
            case SPA -> "spa";
            case DE -> "deu";
            case RU -> "rus";
            case PT -> "por";
            case IT -> "ita";
            case ARA -> "ara";
            case TH -> "tha";
            case VIE -> "vie";
            case AUTO -> "";
        };
    }

    /** @return the first installed mode SRC-DST into the target code, or null */
    private static String mode(String dst) throws IOException, InterruptedException {
        for (String mode : run("", "apertium", "-l").split("\\s+")) {
            if (mode.endsWith("-" + dst)) return mode;
        }
        return null;
    }

    private static String run(String input, String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stdout = process.getInputStream()) {
            stdout.transferTo(out);
        }
        int code = process.waitFor();
        if (code != 0) throw new IOException(command[0] + " exited with " + code);
        return out.toString(StandardCharsets.UTF_8);
    }
}
