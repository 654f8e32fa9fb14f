package app.chart.xml;

/**
 * Marker interface.
 */
public interface Tagged {
}
