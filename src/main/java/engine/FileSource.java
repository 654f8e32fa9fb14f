/*
 * Data source for a file path: open returns a FileStream, and getSize returns the file length cast
 * to int.
 */
package engine;

import java.io.File;

public final class FileSource implements DataSource
{
	@Override public final Stream open()
	{
		return new FileStream(path, 3, 1);
	}
	@Override public final int getSize()
	{
		return ((int)(new File(path)).length());
	}
	public FileSource(String path)
	{
		this.path = path;
	}
	public final String path;
}
