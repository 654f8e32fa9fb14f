package app.chart.xml;

//<summary>
// Provides access to the document body.
//</summary>
public interface BodyProvider
{
	//<summary>
	// Gets the document body.
	//</summary>
	Body getBody();
}
