/*
 * Provider that serves streams and readers from the ResourceStore slot chosen by the inherited
 * index.
 */
package app.chart.xml;

public final class ResourceProvider extends ProviderBase {

    public ResourceStore source;

    @Override
    public final ResourceStream openStream(final ResourceInfo info) {
        // The info argument is not used; the stream always comes from source at this.index.
        return this.source.open(this.index);
    }

    @Override
    public final ResourceInfo createInfo() {
        ResourceInfo f = new ResourceInfo(0);
        // Each new info record carries the provider's current options mode.
        f.mode = this.options.mode;
        return f;
    }

    @Override
    public final ResourceReader createReader() {
        return new ResourceReader(this, new ReaderHandle(this.handle), this.source.describe(this.index));
    }

    public ResourceProvider(final ProviderContext context) {
        super(context);
    }
}
