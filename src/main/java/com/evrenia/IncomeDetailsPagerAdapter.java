package com.evrenia;

import android.util.Log;

import java.util.HashMap;

/**
 * Supplies one eligibility page per entry in IncomeDetailsActivity.resultList.
 */
public final class IncomeDetailsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
   public IncomeDetailsPagerAdapter(android.support.v4.app.FragmentManager fm) {
      super(fm);
   }

   /**
    * Builds the page for a position. Both resultList and personList must hold an entry at that
    * index.
    */
   public final android.support.v4.app.Fragment getItem(int position) {
      Log.i("position",String.valueOf(position));

      String eligibilityType="";
      String subType="";
      try{
         // With a single member, eligibilityType starts as that member's "key" value. Only the APTC
         // plus CSR pair replaces it, and also sets subType.
         if(IncomeDetailsActivity.resultList.size()==1)
         {
            eligibilityType= (String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("key");

            if(((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("aptc1")).equals("APTC")){
               if(((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("csr1")).equals("CSR")){
                  eligibilityType = (String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("aptc1");
                  subType = (String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("csr1");
               }
            }

         }
         else if(IncomeDetailsActivity.resultList.size()>1){
         // With several members, each later match overwrites eligibilityType, so the last match in
         // this order wins. For example, aptc1 "APTC" with midit "Medicaid" gives "Medicaid".
         if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("aptc1")).equals("APTC"))
         {
            eligibilityType ="APTC";
            // csrEligibleFlag is only ever set to 1 here, never back to 0.
            EligibilityPageFragment.csrEligibleFlag=1;
         }
             if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("chp1")).equals("CHP")){
                eligibilityType ="CHP";

             }
            if(((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("csr1")).equals("CSR")) {

               eligibilityType ="CSR";
               EligibilityPageFragment.csrEligibleFlag=1;

         }
             if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("midit")).equals("Medicaid"))
             {
                eligibilityType ="Medicaid";
             }
             if( ((String) ((HashMap) IncomeDetailsActivity.resultList.get(position)).get("key")).equals("True"))
             {
                eligibilityType ="True";
                EligibilityPageFragment.csrEligibleFlag=1;
             }

             // APTC together with CSR is checked last, so it overrides the single checks: eligibilityType
             // becomes "APTC" and subType becomes "CSR".
             if(((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("aptc1")).equals("APTC") && ((String)((HashMap)IncomeDetailsActivity.resultList.get(position)).get("csr1")).equals("CSR")){
                subType = "CSR";
                EligibilityPageFragment.csrEligibleFlag=1;
                eligibilityType = "APTC";
           }


         }
}
      catch(Exception e)
      {
         // A missing key throws on equals and ends the checks, leaving eligibilityType and subType as
         // far as they got.
         e.printStackTrace();
      }

      // This is outside the try, so an empty resultList throws out of the method.
      String fplPercent = (String) ((HashMap) IncomeDetailsActivity.resultList.get(0)).get("aptc");
      String chpPercent = (String) ((HashMap) IncomeDetailsActivity.resultList.get(0)).get("chp");



      String name=(String) ((HashMap) IncomeDetailsActivity.personList.get(position)).get("name");


     int memberCount=IncomeDetailsActivity.resultList.size();
      ConnectHealthApi.incomeMap.get("income");
      ((HashMap) IncomeDetailsActivity.personList.get(position)).get("age");
      String pageNumber=""+ DetailofeligibiltyActivity.selectedPage;
      ((HashMap) IncomeDetailsActivity.personList.get(position)).get("Mec_question");
      EligibilityPageFragment fragment = new EligibilityPageFragment(fplPercent,chpPercent, name,eligibilityType,memberCount,subType,position,pageNumber);


      return fragment;
   }

   /**
    * The page count follows resultList, not personList.
    */
   public final int getCount() {
      return IncomeDetailsActivity.resultList.size();
   }
}
