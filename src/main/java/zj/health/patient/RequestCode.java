/*
 * Groups of integer request codes; the first two groups reuse the values 1 to 4, so codes from
 * different groups cannot be told apart by value.
 */
package zj.health.patient;

public interface RequestCode {
   int ADD_COMMENTS = 1;
   int ADD_TO_FAVORITES = 2;
   int ADD_USER_QUESTION = 3;
   int ADD_TO_QUESTION = 4;

   int TAKE_BIG_PICTURE = 1;
   int TAKE_SMALL_PICTURE = 2;
   int CROP_BIG_PICTURE = 3;
   int CROP_SMALL_PICTURE = 4;
   int CHOOSE_BIG_PICTURE = 5;
   int CHOOSE_SMALL_PICTURE = 6;

   int REQUEST_VERCODE = 1001;
   int UPDATE_USER_INFO = 1002;
}
