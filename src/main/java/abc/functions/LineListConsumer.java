package abc.functions;

import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.ui.bom.bean.MLine;
import com.app.shanghai.metro.ui.bom.inStation.InPresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/** Keeps the loaded picker lines for a day (InPresenter.LINES), so the pickers open without the network. */
public final class LineListConsumer implements Consumer<List<MLine>> {
    public static final LineListConsumer CONSUMER = new LineListConsumer();
    static final int ONE_DAY = 24 * 60 * 60;

    @Override
    public void accept(List<MLine> lines) {
        if (MyApp.getInstance() != null) {
            ACache.get(MyApp.getInstance()).put(InPresenter.LINES, new ArrayList<>(lines), ONE_DAY);
        }
    }
}
