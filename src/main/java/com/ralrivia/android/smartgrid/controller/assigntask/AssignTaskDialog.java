/*
 * Maps a task label, in English or French, to a full request message and opens an SMS app with
 * that message prefilled. The app is opened through an ACTION_VIEW intent on an sms: URI. A label
 * that matches none of the known ones still opens the app, with an empty body.
 */
package com.ralrivia.android.smartgrid.controller.assigntask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AssignTaskDialog {

    /**
     * The class holds only a static helper; the private constructor stops it from being
     * instantiated.
     */
    private AssignTaskDialog(){}

    /**
     * str must be non-null because equalsIgnoreCase is called on it. Matching ignores case, so
     * "fold clothes" matches "Fold Clothes".
     */
    public static void onShareClick(Context context,String str){

        String shareBodyText ="";
        // Labels are checked in four groups of three: English washer-done tasks, English
        // dryer-done tasks, French dryer-done tasks, then French washer-done tasks. Each label
        // yields a fixed question for the person receiving the text.
        if(str.equalsIgnoreCase("Switch Clothes to the Dryer"))
            shareBodyText="The washer is done. Can you please move the clothes and start the dryer? ";
        else if(str.equalsIgnoreCase("Remove Some Clothes and Start the Dryer"))
            shareBodyText="The washer is done. Can you please remove clothes that need to hang dry and then start the dryer with the rest?";
        else if(str.equalsIgnoreCase("Hang Clothes to Air Dry"))
            shareBodyText="The washer is done. Can you please hang the clothes to air dry?";
        else if(str.equalsIgnoreCase("Fold Clothes"))
            shareBodyText="The dryer is done. Can you please fold the clothes?";
        else if(str.equalsIgnoreCase("Hang Clothes"))
            shareBodyText="The dryer is done. Can you please hang the clothes?";
        else if(str.equalsIgnoreCase("Iron Clothes"))
            shareBodyText="The dryer is done. Can you please iron the clothes?";

        else if(str.equalsIgnoreCase("Plier les vêtements"))
            shareBodyText="La sécheuse a terminé. Pouvez-vous plier les vêtements?";
        else if(str.equalsIgnoreCase("Suspendre les vêtements"))
            shareBodyText="La sécheuse a terminé. Pouvez-vous suspendre les vêtements?";
        else if(str.equalsIgnoreCase("Repasser les vêtements"))
            shareBodyText="La sécheuse a terminé. Pouvez-vous repasser les vêtements?";

        else if(str.equalsIgnoreCase("Placer les vêtements dans la sécheuse"))
            shareBodyText="La laveuse a terminé. Pouvez-vous déplacer les vêtements et mettre la sécheuse en marche? ";
        else if(str.equalsIgnoreCase("Retirer quelques vêtements, puis mettre en marche la sécheuse"))
            shareBodyText="La laveuse a terminé. Pouvez-vous retirer les vêtements qui doivent être suspendus pour sécher, " +
                    "puis mettre la sécheuse en marche pour le reste?";
        else if(str.equalsIgnoreCase("Suspendre les vêtements pour les faire sécher à l’air"))
            shareBodyText="La laveuse a terminé. Pouvez-vous suspendre les vêtements pour les faire sécher à l’air?";

        // Open the SMS app with the message prefilled
        Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
        // sms_body is the extra key that SMS apps read for the prefilled message text.
        sharingIntent.putExtra("sms_body", shareBodyText);
        // An sms: URI with no number leaves the recipient for the user to pick.
        sharingIntent.setData(Uri.parse("sms:"));
        // If no activity can handle the intent, startActivity throws ActivityNotFoundException.
        context.startActivity(sharingIntent);
    }

}
