/*
 * Holds the view ids that the three binding classes look up with findViewById. Each of the
 * seventeen ids is read by exactly one bind method, and an id's name does not always match the
 * binding field it fills.
 */
package app.core.common.base.module.mine;

public final class ViewIds {
  public static final int cardId;

  public static final int recyclerId;

  public static final int imageId;

  public static final int labelId;

  public static final int dividerId;

  public static final int bodyId;

  public static final int subtitleId;

  public static final int primaryButtonId;

  public static final int toolbarId;

  public static final int headerId;

  public static final int footerId;

  public static final int scrollId;

  public static final int actionId;

  public static final int dateId;

  public static final int priceId;

  public static final int nameId;

  public static final int tagId;

  static {
    cardId = 2131231152;
    recyclerId = 2131231377;
    imageId = 2131231105;
    labelId = 2131230847;
    dividerId = 2131231120;
    bodyId = 2131230984;
    subtitleId = 2131231619;
    primaryButtonId = 2131231439;
    toolbarId = 2131231293;
    headerId = 2131230946;
    footerId = 2131231565;
    scrollId = 2131231376;
    actionId = 2131231623;
    dateId = 2131231783;
    priceId = 2131231797;
    nameId = 2131231618;
    tagId = 2131231270;
  }
}
