/*
 * Reads an EditText's text, giving null for a missing field or blank input and the untrimmed text
 * otherwise.
 */
package zj.health.patient.uitls;

import android.widget.EditText;

public final class TextUtils {
	

	public static String getString(EditText editText)
	{
		if(editText==null)
		{
			return null;
		}
		else
		{
			String value =editText.getText().toString();
			if(value.trim().length()==0)
			{
				return null;
			}
			return value;
		}		
	}
	
}
