package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

// what a scoring rule does with the adapter it picked
public abstract class LoaderConsumer {
    public abstract void accept(AdLoader loader);
}
